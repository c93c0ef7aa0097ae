package cc.torlanex.faith.core.mp.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 查询条件：字段名 加 条件 作为判断条件
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface QueryCondition {
	/**
	 * 字段名称
	 */
	String value() ;

	/**
	 * 查询的条件
	 * @return (_equal:等于  _great:大于等于  _less:小于等于)
	 */
	String condition() default "_equal";

	/**
	 * 是否允许为空
	 */
	boolean isEmpty() default false;
}
