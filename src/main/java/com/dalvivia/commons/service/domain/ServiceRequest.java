/*
 * Marker interface with no members; implementing it makes a request type Serializable.
 */
package com.dalvivia.commons.service.domain;

import java.io.Serializable;

public abstract interface ServiceRequest extends Serializable
{

}
