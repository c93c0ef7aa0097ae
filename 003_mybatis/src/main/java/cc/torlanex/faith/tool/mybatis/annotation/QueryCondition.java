/*
 * Declares a runtime type annotation, inherited by subclasses, carrying a value string, a
 * condition name defaulting to "_equal" and an isEmpty flag defaulting to false.
 */
package cc.torlanex.faith.tool.mybatis.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
@Inherited
@Documented
public @interface QueryCondition {
    String value();

    String condition() default "_equal";

    /**
     * 为空是否参与运算
     */
    boolean isEmpty() default false;
}
