/*
 * Empty abstract base type that declares no members and adds no behavior.
 */
package com.elrelia.mobile.asimov.fe.views;

public abstract class BaseView
{
}
