package com.talnorix.elinweidian.model;

/**
 * Reply to a page of orders already picked up by the buyer.
 * The same shape as OrdersHasSend.
 */
public class PickedSelfOrders extends OrdersHasSend {
}
