package com.evbetia.estatepro.dialog;

/**
 * Lists the offers already registered at the same address (uCode and lot numbers), as
 * DuplicatedApartDialog does for a complex's dong and ho.
 */
public class DuplicatedHouseDialog extends DuplicatedApartDialog {

    public interface DuplicatedHouseListener extends DuplicatedApartListener {
    }

    public DuplicatedHouseDialog() {
    }

    public DuplicatedHouseDialog(String data) {
        super(data);
    }

    @Override
    protected String title() {
        return "같은 주소로 등록된 매물이 있습니다";
    }
}
