/*
 * Collects a customer's first and last name, phone, email and address through setters and writes
 * the five strings to a Parcel.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

public final class CustomerInfo implements Parcelable {
    public String firstName;
    public String lastName;
    public String phone;
    public String email;
    public String address;

    public CustomerInfo() {
    }

    public CustomerInfo(int i) {
    }

    public final void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fixed order is first name, last name, phone, email, address; a reader must take them
        // back in this order, and unset fields travel as null strings.
        parcel.writeString(this.firstName);
        parcel.writeString(this.lastName);
        parcel.writeString(this.phone);
        parcel.writeString(this.email);
        parcel.writeString(this.address);
    }

    public static final Creator<com.payu.india.Model.CustomerInfo> CREATOR = new s(3);
}
