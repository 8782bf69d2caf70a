// Stand-in for OneTrust's SDK start parameters.
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    private final OTUXParams otuxParams;

    private OTSdkParams(OTUXParams otuxParams) {
        this.otuxParams = otuxParams;
    }

    public static final class SdkParamsBuilder {
        private OTUXParams otuxParams;

        public static SdkParamsBuilder newInstance() {
            return new SdkParamsBuilder();
        }

        public SdkParamsBuilder setOTUXParams(OTUXParams params) {
            otuxParams = params;
            return this;
        }

        public OTSdkParams build() {
            return new OTSdkParams(otuxParams);
        }
    }
}
