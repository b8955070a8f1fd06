package com.evbetia.estatepro.data;

import com.evbetia.estatepro.App;

/**
 * Parses registration text fields and also updates a global value on App.
 */
public class RegisterInfo extends ApiBase
{
    public int addrView = 0;

    public String registerString;
    public String registerMainString;

    @Override
    public void parseJsonObject(String json)
    {
        super.parseJsonObject(json);

        this.addrView = this.getIntOrNegative(this.json, "AddrView");
        this.registerString = this.getStringOrEmpty(this.json, "RegisterString");
        this.registerMainString = this.getStringOrEmpty(this.json, "RegisterMainString");
        // The ItemViewDay value is stored in App.itemViewDay, so every parse of this response
        // changes that global.
        App.itemViewDay = this.getStringOrEmpty(this.json, "ItemViewDay");
    }

}
