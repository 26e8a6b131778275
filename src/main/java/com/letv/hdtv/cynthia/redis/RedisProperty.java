package com.letv.hdtv.cynthia.redis;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention is needed because the fields are found by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RedisProperty {

	/**
	 * @return the hash field name; "PN" means the Java field name is used
	 */
	public String value() default "PN";
}
