// Stand-in for PayU Asset Provider's SVG asset settings; no settings are read here.
package com.payu.assetprovider.svgHandler;

public class SvgAssetConfig {
}
