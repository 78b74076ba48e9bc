/*
 * An unchecked exception that carries either a success flag with a Type, or a ret code with err
 * and info strings.
 */
package wg.lcy.http;

import java.lang.reflect.Type;

public class APIException extends RuntimeException {
  private boolean isSuccess;
  private int ret;
  private String err;
  private String info;
  private Type type;

  public APIException(boolean isSuccess, Type type) { super(); this.isSuccess = isSuccess;this.type=type; }
  /**
   * This constructor leaves isSuccess false and type null, while the other constructor leaves ret
   * 0 and err and info null.
   */
  public APIException(int ret, String err, String info) {
    this.ret = ret;
    this.err = err;
    this.info = info;
  }

  public int getRet() {
    return ret;
  }

  public String getErr() {
    return err;
  }

  public String getInfo() {
    return info;
  }

  public boolean isSuccess() {
    return isSuccess;
  }

  public Type getType() {
    return type;
  }
}
