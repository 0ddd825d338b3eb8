// Stand-in for the PayU convenience fee request's common attributes.
package com.payu.india.Model.fetchConvenienceFee;

public class CommonDynamicAttributes {
    public String mode;
    public Boolean disableConvFeeCompounding;
    public String compoundingPercentage;
}
