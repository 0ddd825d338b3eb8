// Stand-in for Firebase's app options, built from the store's Google services config.
package com.google.firebase;

public final class FirebaseOptions {
    private final String projectId;

    private FirebaseOptions(Builder builder) {
        this.projectId = builder.projectId;
    }

    public String getProjectId() {
        return projectId;
    }

    public static final class Builder {
        private String projectId;
        private String applicationId;
        private String apiKey;
        private String databaseUrl;

        public Builder setProjectId(String value) {
            projectId = value;
            return this;
        }

        public Builder setApplicationId(String value) {
            applicationId = value;
            return this;
        }

        public Builder setApiKey(String value) {
            apiKey = value;
            return this;
        }

        public Builder setDatabaseUrl(String value) {
            databaseUrl = value;
            return this;
        }

        /**
         * Never checks that an application id was set, where Firebase throws without one; only the
         * project id is kept.
         */
        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
