// Stand-in for the mobile_scanner Flutter plugin's start parameters (not served): a type only.
package dev.steenbakker.mobile_scanner.objects;

public class MobileScannerStartParameters {
}
