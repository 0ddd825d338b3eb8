/*
 * Plain public-field holder for a request's token, asset config, timestamp, name and URL.
 */
package com.payu.crashlogger.request;

import com.payu.assetprovider.svgHandler.SvgAssetConfig;

public final class CrashRequestDetails {
    public String token;
    public SvgAssetConfig config;
    public Long timestamp;
    public String name;
    public String url;
}
