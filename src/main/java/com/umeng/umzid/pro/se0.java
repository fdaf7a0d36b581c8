/*
 * Finds a public method by name and parameter types on an object's runtime class and invokes it.
 * The lookup repeats on every call, with no caching. b returns null when nothing matches, while a
 * throws AssertionError. c wraps b and d wraps a: a RuntimeException from the target is rethrown
 * unwrapped, and anything else becomes an AssertionError with the original as cause.
 */
package com.umeng.umzid.pro;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Looks up a public method by name and parameter types and invokes it on objects of type T.
 */

class se0<T> {

    /**
     * When null, lookup never finds a method.
     */
    private final String b;
    private final Class[] c;
    /**
     * Expected return type; null skips the return-type check.
     */
    private final Class<?> a;

    se0(Class<?> returnType, String methodName, Class... parameterTypes) {
        this.a = returnType;
        this.b = methodName;
        this.c = parameterTypes;
    }

    /**
     * Checks support without invoking; a null instance fails with NullPointerException from
     * getClass.
     */
    public boolean a(T instance) {
        return a(instance.getClass()) != null;
    }

    public Object b(T instance, Object... parameters) throws InvocationTargetException {
        Method method = a(instance.getClass());
        if (method == null) {
            // No matching public method.
            return null;
        }
        try {
            // Exceptions thrown by the target arrive wrapped in InvocationTargetException and
            // propagate to the caller.
            return method.invoke(instance, parameters);
        } catch (IllegalAccessException e) {
            // Should not happen; the method should be public.
            return null;
        }
    }

    public Object c(T instance, Object... parameters) {
        try {
            return b(instance, parameters);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            // A checked exception or an Error from the target is not a RuntimeException, so it
            // falls through to the AssertionError below.
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    public Object d(T instance, Object... parameters) {
        try {
            // Unlike c, this goes through a, so a missing method throws AssertionError instead of
            // returning null.
            return a(instance, parameters);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (targetException instanceof RuntimeException) {
                throw (RuntimeException) targetException;
            }
            AssertionError error = new AssertionError("Unexpected exception");
            error.initCause(targetException);
            throw error;
        }
    }

    public Object a(T instance, Object... parameters) throws InvocationTargetException {
        Method method = a(instance.getClass());
        if (method == null) {
            throw new AssertionError("Method " + b + " not supported for object " + instance);
        }
        try {
            return method.invoke(instance, parameters);
        } catch (IllegalAccessException e) {
            AssertionError error = new AssertionError("Unexpectedly could not call: " + method);
            error.initCause(e);
            throw error;
        }
    }

    private Method a(Class<?> clazz) {
        if (b != null) {
            Method method = a(clazz, b, c);

            // Reject a method whose return type does not match the expected one.
            if (method != null && a != null
                    && !a.isAssignableFrom(method.getReturnType())) {
                return null;
            }
            return method;
        }
        return null;
    }

    private static Method a(Class<?> clazz, String methodName,
                            Class[] parameterTypes) {
        try {
            // getMethod also searches superclasses and interfaces; a missing method yields null
            // instead of an exception.
            Method method = clazz.getMethod(methodName, parameterTypes);
            return (method.getModifiers() & Modifier.PUBLIC) != 0 ? method : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
