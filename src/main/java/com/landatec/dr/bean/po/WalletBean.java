/*
 * Gson target for the wallet summary. Data holds balance, plan_total and cash_money, all kept as
 * the strings the server sent, so no rounding or number parsing happens here.
 */
package com.landatec.dr.bean.po;

/**
 * @description: 钱包信息
 * ================================================
 */
public class WalletBean {

    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private String balance;
        private String plan_total;
        private String cash_money;

        public String getBalance() {
            return balance;
        }

        public String getPlan_total() {
            return plan_total;
        }

        public String getCash_money() {
            return cash_money;
        }
    }
}
