/*
 * Pluggable parser that turns a raw response string into the requested type.
 */
package wg.lcy.http.iml;

import java.lang.reflect.Type;

public interface ResponseAnalysis {
	
	/**
	 * 返回结果转换成Java对象
	 */
	<T> T convert(Type type, String result);

}
