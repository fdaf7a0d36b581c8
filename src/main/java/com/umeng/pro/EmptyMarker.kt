/*
 * Empty marker interface that declares no members.
 */
package com.umeng.pro

interface EmptyMarker
