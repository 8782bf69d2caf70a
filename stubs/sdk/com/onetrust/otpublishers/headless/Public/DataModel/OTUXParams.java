// Stand-in for OneTrust's UX parameters (a JSON of UI settings, unused by the plain dialog).
package com.onetrust.otpublishers.headless.Public.DataModel;

import org.json.JSONObject;

public final class OTUXParams {
    private final JSONObject uxParams;

    private OTUXParams(JSONObject uxParams) {
        this.uxParams = uxParams;
    }

    public static final class OTUXParamsBuilder {
        private JSONObject uxParams = new JSONObject();

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setUXParams(JSONObject params) {
            uxParams = params;
            return this;
        }

        public OTUXParams build() {
            return new OTUXParams(uxParams);
        }
    }
}
