// Stand-in for Firebase's app options, built from the store's Google services config.
package com.google.firebase;

public final class FirebaseOptions {
    private final String projectId;
    private final String applicationId;
    private final String apiKey;
    private final String databaseUrl;

    private FirebaseOptions(Builder builder) {
        this.projectId = builder.projectId;
        this.applicationId = builder.applicationId;
        this.apiKey = builder.apiKey;
        this.databaseUrl = builder.databaseUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getDatabaseUrl() {
        return databaseUrl;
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

        public FirebaseOptions build() {
            return new FirebaseOptions(this);
        }
    }
}
