/*
 * Copies property values from getObj into setObj by matching field names. Only fields declared
 * directly on each class are compared, not inherited ones, and every value goes through the getter
 * on getObj and then the setter on setObj.
 */
package com.mivevan.jiannong.service.common.utils;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Bean工具类
 *
 */
public class BeanUntil {
	
	/**
	 * 属性拷贝，根据名称拷贝属性.
	 * 将getObj对象的属性值(根据属性名称)拷贝到setObj对象中
	 * @param setObj
	 * @param getObj
	 * @throws Exception
	 */
	public static void setValue(Object setObj,Object getObj) throws Exception {
		//获取属性
		Field[] setFields = setObj.getClass().getDeclaredFields();
		Field[] getFields = getObj.getClass().getDeclaredFields();
		// 遍历属性
		for(Field setField : setFields){
			// Each field of setObj is checked against every field of getObj, so the cost grows
			// with the product of the two field counts.
			for(Field getField : getFields) {
				//名称相同，则根据名称，将getField的值设置到setField中.
				if(getField.getName().equals(setField.getName())) {
					// Both classes need a getter and setter for each shared name, or
					// PropertyDescriptor throws IntrospectionException and the copy stops partway
					// through.
					PropertyDescriptor setPd = new PropertyDescriptor(setField.getName(), setObj.getClass());
					PropertyDescriptor getPd = new PropertyDescriptor(getField.getName(), getObj.getClass());
					Method setMethod = setPd.getWriteMethod();
					Method getMethod = getPd.getReadMethod();
					// The value is passed on with no conversion, so the getter's return type must
					// fit the setter's parameter or invoke throws.
					setMethod.invoke(setObj, getMethod.invoke(getObj));
				}
			}
		}
	}
	
	public static void main(String[] args) {
		
	}
}
