// Stand-in for the vivo union SDK: see README.
package com.vivo.unionsdk.open;

public class VivoPayInfo {

    /**
     * Every setter drops its value; the vivo SDK's builder keeps these fields for the payment.
     */
    public static class Builder {
        public Builder setAppId(String value) { return this; }
        public Builder setCpOrderNo(String value) { return this; }
        public Builder setExtInfo(String value) { return this; }
        public Builder setNotifyUrl(String value) { return this; }
        public Builder setOrderAmount(String value) { return this; }
        public Builder setProductDesc(String value) { return this; }
        public Builder setProductName(String value) { return this; }
        public Builder setRoleId(String value) { return this; }
        public Builder setRoleName(String value) { return this; }
        public Builder setServerName(String value) { return this; }
        public Builder setVivoSignature(String value) { return this; }
        public Builder setExtUid(String value) { return this; }

        public VivoPayInfo build() {
            return new VivoPayInfo();
        }
    }
}
