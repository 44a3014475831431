/*
 * Response type with no fields, so a parsed reply carries no data beyond the fact that it arrived.
 */
package com.elrelia.mobile.asimov.core.networking.responses;

public class TermsPostResponse {


}
