"""Writes each library's R class from its own R.txt, with the values aapt gave the app.

The first commit's R classes (the app's and navigation-common's) are kept, so none is written
for those two packages.
"""
import os
import re
import sys

KEPT = {"com.zenderio.firetv", "androidx.navigation.common"}


def symbols(path):
    table = {}
    with open(path) as f:
        for line in f:
            kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
            table[(rtype, name)] = (kind, value)
    return table


def main(app_txt, out, *aars):
    app = symbols(app_txt)
    for aar in aars:
        txt = os.path.join(aar, "R.txt")
        manifest = os.path.join(aar, "AndroidManifest.xml")
        if not os.path.isfile(txt) or not os.path.isfile(manifest):
            continue
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        if package in KEPT or os.path.getsize(txt) == 0:
            continue
        by_type = {}
        for rtype, name in symbols(txt):
            if (rtype, name) in app:
                by_type.setdefault(rtype, []).append((name,) + app[(rtype, name)])
        lines = [f"package {package};", "", "public final class R {"]
        for rtype, entries in sorted(by_type.items()):
            lines.append(f"  public static final class {rtype} {{")
            for name, kind, value in entries:
                lines.append(f"    public static final {kind} {name} = {value};")
            lines.append("  }")
        lines.append("}")
        folder = os.path.join(out, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w") as f:
            f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main(*sys.argv[1:])
