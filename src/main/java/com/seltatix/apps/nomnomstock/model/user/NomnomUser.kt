package com.seltatix.apps.nomnomstock.model.user

/** The ordering platform's part ("nomnom") of a user in the authentication response. */
class NomnomUser
