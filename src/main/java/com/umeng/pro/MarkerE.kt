/*
 * An empty interface; an implementing class takes on its type and nothing else.
 */
package com.umeng.pro

interface MarkerE
