/*
 * Stand-in for the Navi SDK's plugin record: where the plugin file lies, the action it serves, its
 * entry class, components and recorded dependencies. Parcelable, as it crosses to the host provider.
 */
package com.oplus.navi.ipc;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.oplus.navi.internal.PluginDependency;

import java.util.ArrayList;
import java.util.List;

public class PluginInfo implements Parcelable {
    private final String mApkName;
    private final String mApkPath;
    private final String mAction;
    private final String mClassName;
    private final ApplicationInfo mApplicationInfo;
    private final List<String> mActivities;
    private final List<String> mServices;
    private final List<String> mProviders;
    private final List<PluginDependency> mDependencies;

    public PluginInfo(String apkName, String apkPath, String action, String className,
            ApplicationInfo applicationInfo, List<String> activities, List<String> services,
            List<String> providers, List<PluginDependency> dependencies) {
        mApkName = apkName;
        mApkPath = apkPath;
        mAction = action;
        mClassName = className;
        mApplicationInfo = applicationInfo;
        mActivities = activities;
        mServices = services;
        mProviders = providers;
        mDependencies = dependencies;
    }

    public String getApkName() {
        return mApkName;
    }

    public String getApkPath() {
        return mApkPath;
    }

    public String getAction() {
        return mAction;
    }

    public String getClassName() {
        return mClassName;
    }

    public ApplicationInfo getApplicationInfo() {
        return mApplicationInfo;
    }

    public List<String> getActivities() {
        return mActivities;
    }

    public List<String> getServices() {
        return mServices;
    }

    public List<String> getProviders() {
        return mProviders;
    }

    public List<PluginDependency> getDependencies() {
        return mDependencies;
    }

    @Override
    public String toString() {
        return "PluginInfo{" + mAction + " -> " + mClassName + " in " + mApkPath + "/" + mApkName + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mApkName);
        dest.writeString(mApkPath);
        dest.writeString(mAction);
        dest.writeString(mClassName);
        dest.writeTypedObject(mApplicationInfo, flags);
        dest.writeStringList(mActivities);
        dest.writeStringList(mServices);
        dest.writeStringList(mProviders);
        dest.writeInt(mDependencies == null ? -1 : mDependencies.size());
        if (mDependencies != null) {
            for (PluginDependency dependency : mDependencies) {
                dest.writeString(dependency.getName());
                dest.writeString(dependency.getDependency());
            }
        }
    }

    public static final Creator<PluginInfo> CREATOR = new Creator<PluginInfo>() {
        @Override
        public PluginInfo createFromParcel(Parcel in) {
            String apkName = in.readString();
            String apkPath = in.readString();
            String action = in.readString();
            String className = in.readString();
            ApplicationInfo info = in.readTypedObject(ApplicationInfo.CREATOR);
            ArrayList<String> activities = in.createStringArrayList();
            ArrayList<String> services = in.createStringArrayList();
            ArrayList<String> providers = in.createStringArrayList();
            int count = in.readInt();
            List<PluginDependency> dependencies = count < 0 ? null : new ArrayList<>();
            for (int i = 0; i < count; i++) {
                dependencies.add(new PluginDependency(in.readString(), in.readString()));
            }
            return new PluginInfo(apkName, apkPath, action, className, info, activities, services,
                    providers, dependencies);
        }

        @Override
        public PluginInfo[] newArray(int size) {
            return new PluginInfo[size];
        }
    };
}
