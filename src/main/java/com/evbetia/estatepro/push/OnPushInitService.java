package com.evbetia.estatepro.push;

import com.google.firebase.iid.r;

/**
 * Declares no members, so all behaviour comes from the superclass r.
 */
public class OnPushInitService extends r {
}
