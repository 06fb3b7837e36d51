/*
 * Empty type with no fields or methods, held by CustomizedRelationBillChecker.
 */
package kd.data.idi.data;

public class BillInfo {
}
