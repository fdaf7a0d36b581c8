/*
 * Mutable, serializable int box whose public field is read and written directly.
 */
package com.umeng.pro;

import java.io.Serializable;

public final class SerializableInt implements Serializable {
	public int element;
	
	@Override
	public String toString() {
		return String.valueOf(element);
	}
}
