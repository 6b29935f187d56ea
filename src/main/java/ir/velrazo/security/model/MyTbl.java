/*
 * Sugar ORM record with a single integer column u.
 */
package ir.velrazo.security.model;

import com.orm.SugarRecord;

public class MyTbl extends SugarRecord {

    public int u;
}
