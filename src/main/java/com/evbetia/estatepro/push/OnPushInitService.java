package com.evbetia.estatepro.push;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Declares no members, so all behaviour comes from the superclass FirebaseInstanceIdService.
 */
public class OnPushInitService extends FirebaseInstanceIdService {
}
