/*
 * The forget call's reply, with only RegistrationResponse's status and message.
 */
package com.zenvetec.kalyanwinner.model;

public class Forget_Response extends RegistrationResponse {
}
