/*
 * Empty class with no fields or methods; nothing here runs.
 */
package com.dalvero.PlayerPing;

public class BelowNamePing {

}
