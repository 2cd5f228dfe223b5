/*
 * Holds an original price and a new price for one phone-fare option, together with the owning
 * fragment; the class has no setters, so both prices are set only by the constructor.
 */
package com.ixnenor.boags.ui.phone_recharge.fragment;

class PhonePayBaseFragment$PhoneFareEntity
{
    final PhonePayBaseFragment fragment;
    private String newPrice;
    private String price;

    public PhonePayBaseFragment$PhoneFareEntity(PhonePayBaseFragment fragment, String price, String newPrice)
    {
        this.fragment = fragment;
        this.price = price;
        this.newPrice = newPrice;
    }

    public String getNewPrice()
    {
        return newPrice;
    }

    public String getPrice()
    {
        return price;
    }
}
