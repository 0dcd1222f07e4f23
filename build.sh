# Compiles the resources with aapt into target/app.ap_, then runs the tests.
set -e
mvn -q dependency:copy-dependencies -DincludeArtifactIds=android-all,monitor
d=target/dependency
rm -rf target/res
cp -r src/main/res target/
awk 'BEGIN{print "<resources>"} END{print "</resources>"} /class/{t=$5} /int/{sub(";","",$6); if(t=="id")print "<item type=\"id\" name=\""$4"\"/>"; print "<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}' src/main/java/com/ralnerex/science14589/R.java > target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -I $d/android-all-*.jar -F target/app.ap_
unzip -oq $d/monitor-*.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
