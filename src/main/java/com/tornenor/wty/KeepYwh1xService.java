/*
 * Empty subclass that only inherits its behaviour from BaseService.
 */
package com.tornenor.wty;

public class KeepYwh1xService extends BaseService {

}
