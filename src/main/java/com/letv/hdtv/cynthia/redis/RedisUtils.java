/*
 * Finds the fields a class declares that carry RedisProperty; fields inherited from superclasses
 * are not scanned.
 */
package com.letv.hdtv.cynthia.redis;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public abstract class RedisUtils {

	public static Set<Field> getEntityFields(final Class<?> obj) {
		Field[] fieldArray = obj.getDeclaredFields();
		// Being a HashSet, the result has no fixed order of fields.
		Set<Field> fieldSet = new HashSet<Field>();

		if (fieldArray != null) {
			for (Field field : fieldArray) {
				if (field.isAnnotationPresent(RedisProperty.class)) {
					fieldSet.add(field);
				}
			}
			return fieldSet;
		}
		return fieldSet;
	}

}
