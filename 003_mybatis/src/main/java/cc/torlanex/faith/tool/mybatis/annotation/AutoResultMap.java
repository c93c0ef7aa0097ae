/*
 * Declares a marker annotation with no attributes, placed on types and kept at runtime so
 * reflection can detect it.
 */
package cc.torlanex.faith.tool.mybatis.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface AutoResultMap {
}
