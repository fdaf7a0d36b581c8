/*
 * Property reference bound to a receiver. Its delegate and getter come from the reflected object
 * that Reflection.property0 builds, and invoke reads the current value through get.
 */
package com.umeng.pro;

public abstract class ReflectiveProperty extends AbstractPropertyReference implements ValueProperty {
   public ReflectiveProperty() {
   }

   public ReflectiveProperty(Object receiver) {
      super(receiver);
   }

   public ReflectiveProperty(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   protected KCallable computeReflected() {
      // Registers this object with Reflection.property0 and returns the reflected callable
      // it yields.
      return (KCallable)Reflection.property0(this);
   }

   @Override
   public Object getDelegate() {
      // The reflected object is cast to ValueProperty, so it must implement that interface or a
      // ClassCastException follows.
      ValueProperty property = (ValueProperty)this.getReflected();
      return property.getDelegate();
   }

   @Override
   public Object invoke() {
      // Invoking the reference is the same as reading the property.
      return this.get();
   }

   @Override
   public ValueProperty.Getter getGetter() {
      ValueProperty property = (ValueProperty)this.getReflected();
      return property.getGetter();
   }
}
