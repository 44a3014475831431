/*
 * Empty abstract base type that declares no fields or methods.
 */
package com.elrelia.mobile.asimov.DAL;

public abstract class DalBase
{
}
