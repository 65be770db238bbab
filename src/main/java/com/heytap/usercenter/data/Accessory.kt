package com.heytap.usercenter.data

/**
 * An accessory line of an order item; ItemOderVModel takes it but reads no member of it.
 */
class Accessory
