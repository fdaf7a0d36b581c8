package com.umeng.pro;

public abstract class ReflectiveProperty2 extends AbstractPropertyReference implements ReceiverProperty {

    @Override
    public ReceiverProperty.Getter getGetter() {
        return ((ReceiverProperty) getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public Object getDelegate(Object receiver) {
        return ((ReceiverProperty) getReflected()).getDelegate(receiver);
    }

    public ReflectiveProperty2(Object receiver, Class container, String name, String signature, int flags) {
        super(receiver, container, name, signature, flags);
    }

    public ReflectiveProperty2() {
    }


    public ReflectiveProperty2(Object receiver) {
        super(receiver);
    }

    /**
     * Runs ReflectionHelper.resolveProperty on this object and returns the resolved property as its
     * reflected form. getGetter and getDelegate depend on that when they cast to ReceiverProperty.
     */
    @Override
    protected ReflectedCallable computeReflected() {
        return (ReflectedCallable) ReflectionHelper.resolveProperty(this);
    }
}
