package com.talnorix.elinweidian.model;

/**
 * Reply to a page of orders being stocked up.
 * The same shape as OrdersHasSend.
 */
public class StockingOrders extends OrdersHasSend {
}
