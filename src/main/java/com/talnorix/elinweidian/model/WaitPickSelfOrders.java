package com.talnorix.elinweidian.model;

/**
 * Reply to a page of orders waiting for the buyer to pick up.
 * The same shape as OrdersHasSend.
 */
public class WaitPickSelfOrders extends OrdersHasSend {
}
