/*
 * Empty abstract type: it has no state or behaviour, only a name for subclasses.
 */
package com.elrelia.mobile.asimov.domain;

public abstract class DomainPlaceholderD {

}
