/*
 * Reads the "apps" node from Firebase Realtime Database once and publishes the usable entries as
 * Consts.DB_CHANNELS. The result arrives in an asynchronous callback, so readers see the earlier
 * list until it runs.
 */
package com.zenderio.firetv.Utils

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.zenderio.firetv.Model.Channels

class LoadAppsData{

    fun loadData(){

        FirebaseDatabase.getInstance().reference.child("apps").addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                // A missing or childless node leaves the previous DB_CHANNELS untouched instead of
                // clearing it.
                if (snapshot.exists() && snapshot.hasChildren()) {

                    val appsList = ArrayList<Channels>()

                    for (s in snapshot.children) {
                        // Entries lacking any of icon, name or package are skipped, and the casts
                        // below expect each field to hold a string.
                        if (s != null && s.hasChild("icon") && s.hasChild("name") && s.hasChild(
                                "package"
                            )
                        ) {
                            val name = s.child("name").value as String
                            val icon = s.child("icon").value as String
                            val packageName = s.child("package").value as String
                            appsList.add(Channels(packageName, name, icon))
                        }
                    }
                    // The finished list is assigned in one step, so readers never see a partly
                    // built list.
                    Consts.DB_CHANNELS = appsList
                }
            }

            // A cancelled or denied read is ignored, and DB_CHANNELS keeps its earlier value.
            override fun onCancelled(error: DatabaseError) { }
        })

    }

}
