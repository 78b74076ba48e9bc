/*
 * Runtime method annotation naming, by full class name, a ResponseAnalysis implementation that the
 * response converter creates by reflection to parse that method's reply.
 */
package wg.lcy.http.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/****************************************
 * 功能说明: 标记自定义的返回结果解析类, value 为解析类的完整类名
 ****************************************/
@Documented  
@Retention(RetentionPolicy.RUNTIME)  
@Target(ElementType.METHOD)  
public @interface ResponseConverter {  
  String value(); 
}
