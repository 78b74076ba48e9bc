/*
 * Abstract activity type joining BaseActivityForWhite with ClientPoolViewModel2 click callbacks
 * and HttpResult; it adds no members.
 */
package com.evlenor.tmh;

import com.evlenor.frame.BaseActivityForWhite;
import com.evlenor.model.BaseViewModel;
import com.evlenor.model.ClientPoolViewModel2;
import com.evlenor.tmh.net.HttpResult;

public abstract class ClientPoolActivity2 extends BaseActivityForWhite implements BaseViewModel.OnClickListener<ClientPoolViewModel2>, HttpResult {

}
