package com.example.bzc.myteacher.reader.main.entity;

import java.math.BigDecimal;

/**
 * The user's mall coins (data of v1/user/vdian/coin); coins may have decimals.
 */
public class CustomerCoinInformationEntity {
    private BigDecimal totalCoinNum;

    public BigDecimal getTotalCoinNum() {
        return totalCoinNum;
    }

    public void setTotalCoinNum(BigDecimal totalCoinNum) {
        this.totalCoinNum = totalCoinNum;
    }
}
