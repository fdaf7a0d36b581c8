/*
 * An empty interface with no members; implementers gain only the type.
 */
package com.umeng.pro

interface MarkerB
