// Stand-in for the PayU hash builder (only held here).
package com.payu.india.Model;

public class HashBuilder {
}
