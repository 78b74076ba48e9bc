/*
 * Carries the wallet total as a double read from TotalMoney; it is 0.0 unless assigned.
 */
package com.evlenor.model;

import com.lidroid.xutils.view.annotation.JsonInject;
import java.io.Serializable;

/**
 * 钱包总金额
 */
public class WalletTotalMoney implements Serializable {
    @JsonInject("TotalMoney")
    private double TotalMoney;
}
